/*
 * Exposes a GraphQL query field that returns a fixed Data value, only to callers holding ROLE_USER
 * under method security.
 */
package com.example.securitydemo

import graphql.kickstart.tools.GraphQLQueryResolver
import org.springframework.security.access.prepost.PreAuthorize
import org.springframework.stereotype.Component

@Component
class GraphqlController : GraphQLQueryResolver {

    @PreAuthorize("hasRole('ROLE_USER')")
    fun findData(): Data {
        return Data("Hello Word", 42)
    }

    class Data(val value: String, val number: Int)
}
