// Stand-ins for an unserved SDK's provider interface (R8 names st.a_2/st.b_2) merged into
// app.analytics2.AppUtils: only the member that class overrides.
package st

interface a_2 {
    fun c(id: String?): b_2
}

interface b_2
