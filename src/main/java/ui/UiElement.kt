package ui

/** An element that a screen's list shows; the lists filter their content on this type. */
interface UiElement
