package vn.alralin.pama.mvvm.presentation.leavemanagement.dialog
