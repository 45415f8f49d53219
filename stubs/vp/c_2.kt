// Unidentified Ktor client internal (R8-renamed; likely a request's execution context holder): e is
// the job a completion handler finishes. Kept only so MultiActionFunction's case 27 compiles.
package vp

import kotlinx.coroutines.Job

class c_2(@JvmField val e: Job)
