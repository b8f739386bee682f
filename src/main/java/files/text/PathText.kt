package files.text

import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import kotlin.SinceKotlin
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

/**
 * Reads the whole file as text in the given charset.
 */
@SinceKotlin("1.5")
public fun Path.readText(charset: Charset = kotlin.text.Charsets.UTF_8): String =
        InputStreamReader(Files.newInputStream(this), charset).use{ it.readText()}

/**
 * Appends the text to the end of the file, encoded in the given charset.
 */
@SinceKotlin("1.5")
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
    // Only APPEND is passed, so a missing file is not created and opening fails; the writer is
    // closed by use, which flushes the encoded text.
    OutputStreamWriter(Files.newOutputStream(this, StandardOpenOption.APPEND), charset).use { it.append(text) }
}

/**
 * Writes the text to the file, encoded in the given charset, opened with the given options.
 */
@SinceKotlin("1.5")
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
    // With no options the file is created or truncated before writing.
    OutputStreamWriter(Files.newOutputStream(this, *options), charset).use { it.append(text) }
}
