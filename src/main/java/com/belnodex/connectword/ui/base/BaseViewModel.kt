/*
 * Empty parent for view models; it adds nothing to ViewModel.
 */
package com.belnodex.connectword.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
