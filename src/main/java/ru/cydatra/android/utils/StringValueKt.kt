package ru.cydatra.android.utils
