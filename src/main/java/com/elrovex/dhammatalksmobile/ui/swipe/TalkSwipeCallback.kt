package com.elrovex.dhammatalksmobile.ui.swipe

/** The playlist detail's swipe: the same callback as the playlist list's. */
typealias TalkSwipeCallback = swipe.SwipeToDeleteCallback
