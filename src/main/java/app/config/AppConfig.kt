package app.config

class AppConfig {
    companion object {
        /**
         * HTTPS, so requests are sent over TLS. The system property
         * "app.config.baseUrl" points it elsewhere (the start command and the tests set it to the
         * stand-in server on this machine); without it the app's own host is used.
         */
        fun getBaseUrl(): String {
            return System.getProperty("app.config.baseUrl", "https://api.wallpaper.example")
        }
    }
}
