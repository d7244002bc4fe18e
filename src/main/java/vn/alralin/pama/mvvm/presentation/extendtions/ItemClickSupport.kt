package vn.alralin.pama.mvvm.presentation.extendtions
