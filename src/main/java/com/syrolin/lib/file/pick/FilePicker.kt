package com.syrolin.lib.file.pick

/**
 * The delegate comes from getPicker once, when FilePicker is initialized.
 */
object FilePicker : FilePickProtocol by getPicker()
