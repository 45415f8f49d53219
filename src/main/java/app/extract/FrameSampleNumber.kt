package app.extract

// Part of the library code merged into app.util3.SharedUtils (Media3's FlacFrameReader.SampleNumberHolder).
class FrameSampleNumber {
    var value = 0L
}
