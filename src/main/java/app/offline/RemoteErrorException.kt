package app.offline

/** The talks API answered with its error code "001". */
class RemoteErrorException : Exception()
