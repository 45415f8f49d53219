package app.cache.sync

/** The event repository. Only the type the month grid takes; its members come with the event store. */
class TaggedHolder
