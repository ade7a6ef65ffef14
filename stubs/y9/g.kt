// Stand-in for the sqflite plugin's DatabaseWorkerPool under its shrunk name.
package y9

interface g {
    fun a(command: d_2?, runnable: Runnable)

    fun b()

    fun start()
}
