/*
 * Sets up one in-memory user with a BCrypt-hashed password, plus an HTTP Basic filter chain for
 * /graphql and /api paths that requires the USER role; @EnableMethodSecurity makes the
 * controllers' @PreAuthorize checks run.
 */
package com.example.securitydemo

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity
import org.springframework.security.config.annotation.web.builders.HttpSecurity
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity
import org.springframework.security.core.userdetails.User
import org.springframework.security.core.userdetails.UserDetails
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder
import org.springframework.security.crypto.password.PasswordEncoder
import org.springframework.security.provisioning.InMemoryUserDetailsManager
import org.springframework.security.web.SecurityFilterChain
import org.springframework.security.web.util.matcher.AntPathRequestMatcher
import org.springframework.security.web.util.matcher.OrRequestMatcher

@Configuration
@EnableWebSecurity
@EnableMethodSecurity
class SecurityConfig {

    @Bean
    protected fun passwordEncoder(): PasswordEncoder {
        return BCryptPasswordEncoder()
    }

    @Bean
    fun userDetailsService(): InMemoryUserDetailsManager {
        // The password is hashed with BCrypt at startup, so logins are checked against the hash.
        val user: UserDetails =
            User.withUsername("user")
                .password(passwordEncoder().encode("password"))
                .authorities("ROLE_USER")
                .build()

        return InMemoryUserDetailsManager(user)

    }

    @Bean
    fun filterChain(http: HttpSecurity): SecurityFilterChain {
        return http
            .securityMatcher(OrRequestMatcher(AntPathRequestMatcher("/graphql"), AntPathRequestMatcher("/api/**")))
            .cors().and()
            .csrf().disable()
            .authorizeHttpRequests { authorize ->
                authorize.anyRequest().hasRole("USER")
            }
            .httpBasic().and()
            .build()
    }
}
