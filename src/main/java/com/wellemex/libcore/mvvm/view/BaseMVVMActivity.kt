/*
 * Ties a data-binding layout and a reflectively built ViewModel to one onCreate, so subclasses
 * supply only a layout id and the annotation; both lateinit fields exist only from initView() on.
 */
package com.wellemex.libcore.mvvm.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wellemex.libcore.mvvm.factory.CreateViewModel

/**
 * Binds getLayoutId(), creates the ViewModel named by @CreateViewModel (handing it this activity
 * when its constructor takes one), then calls initView().
 */
abstract class BaseMVVMActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var mBinding: DB
    protected lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    open fun initView() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.bind(layoutInflater.inflate(getLayoutId(), null))!!
        setContentView(mBinding.root)
        val factory = object : ViewModelProvider.Factory {
            // Takes the first public constructor: one parameter gets this activity, any other
            // count gets no arguments, so a two-argument constructor throws.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.constructors[0].run {
                if (parameterCount == 1) newInstance(this@BaseMVVMActivity) else newInstance()
            } as T
        }
        // Throws when the subclass lacks @CreateViewModel.
        val modelClass = javaClass.getAnnotation(CreateViewModel::class.java)!!.value.java as Class<VM>
        // The provider reuses a stored model of this class, so the factory runs only when none
        // exists yet.
        mViewModel = ViewModelProvider(this, factory)[modelClass]
        initView()
    }
}
