package com.netflix.mediaclient.service.msl.c

class QueryFormatter private constructor() {
    companion object {
        @JvmField
        val INSTANCE = QueryFormatter()

        // Replaces each whitespace character together with the spaces following it by a single space
        @JvmStatic
        fun compact(query: String): String {
            // Example: "\n    infos" becomes " infos", but "\n\n" becomes two spaces.
            return query.replace("\\s *".toRegex(), " ")
        }
    }
}
