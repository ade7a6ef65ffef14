package text

import handlers.Reply

interface TextProcessor {
    // Starts the activity with that id on the text; it answers reply itself.
    fun processTextAction(id: String?, text: String?, readOnly: Boolean, reply: Reply)

    // Activity id to label of the ACTION_PROCESS_TEXT handlers.
    fun queryTextActions(): Any?
}
