// Stand-in for the maker's client-side event log performance-test run type (com.netflix.cl.model.pft).
package com.netflix.cl.model.pft

enum class RunType { development }
