package net.sydalor

/**
 * Something that shows and hides a loading indicator while a request runs.
 */
interface LoadingDialog2 {
    fun show()
    fun dismiss()
}
