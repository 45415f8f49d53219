package qn

// Stands in for RevenueCat's RC container format error (a newer purchases release than the served 9.19.0): the message and an error code.
class j0_2(message: String, val code: Int) : Exception(message)
