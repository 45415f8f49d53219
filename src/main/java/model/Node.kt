package model

/** A node of the tree AbstractEncoder walks in collect / countOf; subclasses hold the data. */
open class Node
