package com.belmevan.custombottomnavigation

// Default reselect listener that does nothing.
internal object OnReselectListener : (SSCustomBottomNavigation.Model) -> Unit {
    /**
     * Ignores the model, so reselecting an item triggers nothing until a real listener is
     * supplied.
     */
    override fun invoke(model: SSCustomBottomNavigation.Model) {}
}
