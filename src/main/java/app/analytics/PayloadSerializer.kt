package app.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of an analytics event's payload: its attributes by name. */
object PayloadSerializer : KSerializer<Map<String, String>> by MapSerializer(String.serializer(), String.serializer())
