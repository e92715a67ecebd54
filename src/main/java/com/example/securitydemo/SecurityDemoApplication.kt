/*
 * Boots Spring, scanning this package for the controllers and security configuration.
 */
package com.example.securitydemo

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class SecurityDemoApplication

fun main(args: Array<String>) {
    runApplication<SecurityDemoApplication>(*args)
}
