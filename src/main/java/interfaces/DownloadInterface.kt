package interfaces

/** A chapter list's host that downloads chapters and removes downloaded ones. */
interface DownloadInterface {
    fun onDownloadRequested(chapterId: Int)

    fun canDownload(): Boolean

    fun isDownloading(chapterId: Int): Boolean

    fun removeDownload(chapterId: Int, productId: Int)
}
