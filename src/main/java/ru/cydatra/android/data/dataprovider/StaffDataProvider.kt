/*
 * Marker interface for the String data provider used for staff lookups.
 */
package ru.cydatra.android.data.dataprovider

import ru.cydatra.android.core.data.dataprovider.DataProvider

interface StaffDataProvider : DataProvider<String>
