package media.player

// Stands in for an ad SDK's video view task (not served); execute does nothing here.
class ViewHolder {
    fun execute() {}
}
