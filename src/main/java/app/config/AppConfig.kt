package app.config

class AppConfig {
    companion object {
        /**
         * Plain HTTP without TLS; requests are sent unencrypted.
         */
        fun getBaseUrl(): String {
            return "http://api.wallpaper.example"
        }
    }
}
