package app.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// Part of the library code merged into app.util3.SharedUtils (okio's Path and FileSystem, over java.io).
class FilePath(val file: File)

class FileMetadata(val isDirectory: Boolean)

open class FileStore {
    open fun list(dir: FilePath): List<FilePath> =
        dir.file.listFiles()?.map { FilePath(it) } ?: throw FileNotFoundException(dir.file.path)

    open fun metadata(path: FilePath): FileMetadata = FileMetadata(path.file.isDirectory)

    open fun delete(path: FilePath) {
        if (path.file.exists() && !path.file.delete()) throw IOException("failed to delete " + path.file)
    }
}
