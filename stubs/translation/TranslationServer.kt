// Stand-in for the translation web service, which can't be had here: a small HTTP server on this
// machine that answers GET /translate?word=…&lang=… from the word list below, as JSON
// {"word": …, "translation": …}, and 404 for a word or language it doesn't have.
// Run it alone with: java -cp target/classes:<kotlin-stdlib> translation.TranslationServerKt [port]
package translation

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

private val WORDS = mapOf(
    "increase" to mapOf("vi" to "tăng", "fr" to "augmenter", "es" to "aumentar", "de" to "zunehmen"),
    "population" to mapOf("vi" to "dân số", "fr" to "population", "es" to "población", "de" to "Bevölkerung"),
    "chart" to mapOf("vi" to "biểu đồ", "fr" to "graphique", "es" to "gráfico", "de" to "Diagramm"),
    "energy" to mapOf("vi" to "năng lượng", "fr" to "énergie", "es" to "energía", "de" to "Energie"),
    "government" to mapOf("vi" to "chính phủ", "fr" to "gouvernement", "es" to "gobierno", "de" to "Regierung"),
    "education" to mapOf("vi" to "giáo dục", "fr" to "éducation", "es" to "educación", "de" to "Bildung"),
    "environment" to mapOf("vi" to "môi trường", "fr" to "environnement", "es" to "medio ambiente", "de" to "Umwelt"),
    "museum" to mapOf("vi" to "bảo tàng", "fr" to "musée", "es" to "museo", "de" to "Museum"),
    "technology" to mapOf("vi" to "công nghệ", "fr" to "technologie", "es" to "tecnología", "de" to "Technologie"),
)

/** Starts the server on [port] (0: any free port; read it from address.port) and returns it. */
fun startTranslationServer(port: Int = 0): HttpServer {
    val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    server.createContext("/translate") { exchange ->
        val query = (exchange.requestURI.rawQuery ?: "").split("&").associate {
            val (key, value) = (it.split("=", limit = 2) + "").take(2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val word = query["word"].orEmpty().trim().lowercase()
        val translation = WORDS[word]?.get(query["lang"])
        val body = if (translation == null) "{\"error\":\"not found\"}"
        else "{\"word\":\"$word\",\"translation\":\"$translation\"}"
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (translation == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val server = startTranslationServer(args.firstOrNull()?.toInt() ?: 8089)
    println("translation stand-in on http://localhost:${server.address.port}/")
}
