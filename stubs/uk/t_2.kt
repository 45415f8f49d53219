// Stands in for a next-gen Google Mobile Ads SDK JSON payload (R8 name uk.t_2; not served): an
// empty object, sent in its string form.
package uk

class t_2 {
    override fun toString() = "{}"
}
