package com.example.securitydemo

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment.RANDOM_PORT
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.http.HttpStatus

@SpringBootTest(webEnvironment = RANDOM_PORT)
class SecurityDemoApplicationTests(
    @Autowired val rest: TestRestTemplate
) {

    @Test
    fun `GET api answers Hello World to the user and 401 to others`() {
        assertEquals("Hello World", rest.withBasicAuth("user", "password").getForObject("/api", String::class.java))
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/api", String::class.java).statusCode)
        assertEquals(HttpStatus.UNAUTHORIZED, rest.withBasicAuth("user", "wrong").getForEntity("/api", String::class.java).statusCode)
    }
}
