package app.order.screens;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the serializable screen objects. Companion.serializer reads serializerLazy below.
 */
@md.g_2
public abstract class Screen {
    @NotNull
    public static final ScreenSerializerCompanion Companion = new ScreenSerializerCompanion();
    public static final Cc.j_2 serializerLazy = Cc.l_2.a(Cc.m_2.PUBLICATION, new atd.h.c_2(15));
}
