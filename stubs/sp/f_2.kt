// Maps the R8 name sp.f_2 of Ktor's client configuration (served) to the real class.
package sp

typealias f_2 = io.ktor.client.HttpClientConfig<*>
