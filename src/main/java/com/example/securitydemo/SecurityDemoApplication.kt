package com.example.securitydemo

import org.springframework.boot.autoconfigure.SpringBootApplication

/**
 * Component scanning from this package picks up the controllers and SecurityConfig.
 */
@SpringBootApplication
class SecurityDemoApplication
