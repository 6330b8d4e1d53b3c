/*
 * Shows one level of the address book from the node list in the "data" extra, titled by the
 * "title" extra. Tapping a department starts another TxlActivity with that department's children,
 * so going deeper stacks one screen per level and Back climbs up again. Tapping a user hands that
 * node to TxlDetailsActivity. Because TreeNode parcels its whole subtree, each level receives
 * every node below it.
 */
package com.yc.oa.txl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.yc.oa.R;
import com.yc.oa.databinding.ActivityTxlBinding;
import com.yc.oa.net.TreeNode;

import java.util.ArrayList;

/**
 * One branch of the address book (extras "data", its children, and "title"): a branch opens the
 * next level, a user opens the contact card.
 */
public class TxlActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTxlBinding binding = ActivityTxlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.pageTitle.setText(getIntent().getStringExtra("title"));
        binding.topBar.pageTitleLeftIcon.setImageResource(R.drawable.demo_back);
        binding.topBar.pageTitleLeftIcon.setVisibility(View.VISIBLE);
        binding.topBar.pageTitleLeftIcon.setOnClickListener(v -> finish());

        // The click listener is set before the adapter is attached, so rows bound for the first
        // time already have it.
        TxlAdapter adapter = new TxlAdapter();
        adapter.setOnItemClick(new TxlAdapter.OnItemClick() {
            @Override
            public void onClick(View v, ArrayList<TreeNode> children, String title) {
                Intent intent = new Intent(TxlActivity.this, TxlActivity.class);
                // The children list is parceled with each child's own subtree, so a large
                // department makes a large extra.
                intent.putParcelableArrayListExtra("data", children);
                intent.putExtra("title", title);
                startActivity(intent);
            }

            @Override
            public void onUserClick(View v, TreeNode node) {
                Intent intent = new Intent(TxlActivity.this, TxlDetailsActivity.class);
                // The detail screen receives the TreeNode itself as the "data" extra.
                intent.putExtra("data", node);
                startActivity(intent);
            }
        });
        binding.list.setAdapter(adapter);
        // A missing extra gives null, which setList turns into an empty list rather than a crash.
        ArrayList<TreeNode> data = getIntent().getParcelableArrayListExtra("data");
        adapter.setList(data);
    }
}
