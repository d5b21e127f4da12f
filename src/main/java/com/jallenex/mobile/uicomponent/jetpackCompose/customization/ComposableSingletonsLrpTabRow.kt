package com.jallenex.mobile.uicomponent.jetpackCompose.customization

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

// Default divider drawn below the tab row, using this package's TabRowDefaults
@Composable
fun tabRowDividerContent(): Unit = TabRowDefaults.Divider()

@Composable
fun tabRowDividerContentAlt(): Unit = TabRowDefaults.Divider()
