package provider

import javax.inject.Provider

/** A provider of the DI code that builds one kind of object, chosen when it is made. */
interface ComponentProvider : Provider<Any>
