package com.dalvilia.Interfaces

/** The chat's message-selection listener under the name the chat adapter uses. */
typealias ISelectChatMessage = interfaces.ChatMessageSelectListener
