/*
 * Empty final class: it declares no fields or methods and cannot be subclassed.
 */
package com.al.serviceappqa.activities;

public final class ActivityConstantsT {
}
