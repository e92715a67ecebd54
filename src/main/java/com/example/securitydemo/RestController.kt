/*
 * Serves GET /api with a fixed greeting string, which method security returns only to callers
 * holding ROLE_USER.
 */
package com.example.securitydemo

import org.springframework.security.access.prepost.PreAuthorize
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping

@org.springframework.web.bind.annotation.RestController
@RequestMapping("/api")
class RestController {

    @GetMapping
    @PreAuthorize("hasRole('ROLE_USER')")
    fun helloWorld(): String {
        return "Hello World"
    }
}
