package com.app.tgtg.listeners

/** A host screen with a message bar that its tabs show through the host's binding. */
interface ShowMessageListener
