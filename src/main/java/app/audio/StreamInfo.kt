package app.audio

// Part of the library code merged into app.util3.SharedUtils (Media3's FlacStreamMetadata: the STREAMINFO fields a frame header is checked against).
class StreamInfo(
    val channels: Int,
    val sampleRate: Int,
    val sampleRateKey: Int,
    val bitsPerSampleKey: Int,
    val maxBlockSize: Int
)
