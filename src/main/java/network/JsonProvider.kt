package network

import kotlinx.serialization.modules.SerializersModule

/** The app's Json set-up: the serializers registered for its polymorphic types. */
class JsonProvider(val serializersModule: SerializersModule = SerializersModule {})
