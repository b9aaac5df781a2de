package com.belmevan.custombottomnavigation

// Default show listener that does nothing.
internal object OnShowListener : (SSCustomBottomNavigation.Model) -> Unit {
    /**
     * Ignores the model, so showing an item runs no callback unless another listener replaces
     * this.
     */
    override fun invoke(model: SSCustomBottomNavigation.Model) {}
}
