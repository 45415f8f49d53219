// Stand-in for an unserved SDK's scheduler type (the SDK is not identified): app.util4.MultiHolder
// kind 5 only holds it beside the connectivity manager.
package tasks

class Scheduler
