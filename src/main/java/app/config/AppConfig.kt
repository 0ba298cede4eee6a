package app.config

class AppConfig {
    companion object {
        /**
         * Plain HTTP without TLS; requests are sent unencrypted. The system property
         * "app.config.baseUrl" points it elsewhere (the start command and the tests set it to the
         * stand-in server on this machine); without it the app's own host is used.
         */
        fun getBaseUrl(): String {
            return System.getProperty("app.config.baseUrl", "http://api.wallpaper.example")
        }
    }
}
