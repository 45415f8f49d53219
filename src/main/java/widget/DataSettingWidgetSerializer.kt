/*
 * Converts DataSettingWidget to and from any kotlinx.serialization format as a structure with two
 * required Int elements: opacity at index 0 and indexFontSize at index 1. Decoding accepts the
 * elements in whatever order the decoder yields them and marks each one in a bitmask. It fails if
 * either element is missing or an unknown index appears. Encoding delegates to the class's own
 * write$Self.
 */
package widget

import com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DataSettingWidgetSerializer : GeneratedSerializer<DataSettingWidget> {
    /**
     * The order of addElement calls fixes the indices 0 and 1 that deserialize and
     * childSerializers rely on; false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget", this, 2).apply {
        addElement("opacity", false)
        addElement("indexFontSize", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Int.serializer(),
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
    
    override fun deserialize(decoder: Decoder): DataSettingWidget = decoder.decodeStructure(descriptor) {
        // Bit 0x1 records opacity and 0x2 records indexFontSize. For example, a decoder that
        // yields only index 1 leaves seen1 at 0x2, so the check after the loop fails for the
        // missing opacity.
        var seen1 = 0
        var local0 = 0
        var local1 = 0
        
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop once the decoder has no more elements for this
                // structure.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    local0 = decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    local1 = decodeIntElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required
        if (0x3 != (0x3 and seen1)) throwMissingFieldException(seen1, 0x3, descriptor)
        
        DataSettingWidget(
            opacity = local0,
            indexFontSize = local1,
        )
    }
    
    override fun serialize(encoder: Encoder, value: DataSettingWidget) = encoder.encodeStructure(descriptor) {
        DataSettingWidget.`write$Self`(value, this, descriptor)
    }
}
