/*
 * Starts the application on a random port and checks its security both over HTTP and by calling
 * the GraphQL controller bean directly, with no request around it.
 */
package com.example.securitydemo

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment.RANDOM_PORT
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.http.HttpStatus
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException

@SpringBootTest(webEnvironment = RANDOM_PORT)
class SecurityDemoApplicationTests(
    @Autowired val rest: TestRestTemplate,
    @Autowired val graphqlController: GraphqlController
) {

    /**
     * The expected JSON below lists the fields in this order: value, then number.
     */
    private val query = "{ findData { value number } }"

    @Test
    fun `GET api answers Hello World to the user and 401 to others`() {
        assertEquals("Hello World", rest.withBasicAuth("user", "password").getForObject("/api", String::class.java))
        // A request with no credentials and a request with a wrong password must each get 401.
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/api", String::class.java).statusCode)
        assertEquals(HttpStatus.UNAUTHORIZED, rest.withBasicAuth("user", "wrong").getForEntity("/api", String::class.java).statusCode)
    }

    @Test
    fun `findData answers the user and 401 without credentials`() {
        assertEquals(
            """{"data":{"findData":{"value":"Hello Word","number":42}}}""",
            rest.withBasicAuth("user", "password").postForObject("/graphql", mapOf("query" to query), String::class.java)
        )
        // The query is passed as a URI variable, so its braces are encoded rather than read as
        // template placeholders.
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/graphql?query={q}", String::class.java, query).statusCode)
    }

    @Test
    fun `findData itself refuses a call with no authentication`() {
        // Calling the bean directly skips the HTTP filter chain, so the exception shows that
        // findData itself requires an authentication.
        assertThrows<AuthenticationCredentialsNotFoundException> { graphqlController.findData() }
    }
}
