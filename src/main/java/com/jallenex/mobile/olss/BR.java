package com.jallenex.mobile.olss;

/**
 * The data-binding variable ids under the name the bindings and view models import (BR); the
 * table itself stands in BindingVariableIds.
 */
public class BR extends BindingVariableIds {
}
