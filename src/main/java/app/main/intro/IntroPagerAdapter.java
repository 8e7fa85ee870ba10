/*
 * Feeds intro slides to a ViewPager: each page is inflated from the intro layout and filled with
 * the title, description and image resource of the ScreenItem at its position. The inflated view
 * itself serves as the page key, so instantiateItem, isViewFromObject and destroyItem must all
 * agree on that same object.
 */
package app.main.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.gartevo.nandedcirclejobs.R;

import app.main.ui.intro.ScreenItem;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    public Context context;
    public List<ScreenItem> pages;



    public IntroPagerAdapter(Context context, List<ScreenItem> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the page is added to the container explicitly below, as
        // instantiateItem is expected to do.
        View page = LayoutInflater.from(context).inflate(R.layout.intro_page, container, false);
        ((TextView) page.findViewById(R.id.intro_title)).setText(pages.get(position).title);
        ((TextView) page.findViewById(R.id.intro_description)).setText(pages.get(position).description);
        ((ImageView) page.findViewById(R.id.intro_img)).setImageResource(pages.get(position).image);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
