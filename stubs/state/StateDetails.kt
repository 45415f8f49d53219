// Stand-in for the details object of an unserved SDK's state (the SDK is not identified; no served
// library has this shape). app.util4.MultiHolder kind 0 only carries it inside its state value.
package state

class StateDetails
